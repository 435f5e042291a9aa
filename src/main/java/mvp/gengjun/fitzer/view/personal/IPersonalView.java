/*
 * Lets the personal screen's presenter start another activity through its view.
 */
package mvp.gengjun.fitzer.view.personal;

import android.content.*;

public interface IPersonalView {

    void startActivity(Intent intent);
}
