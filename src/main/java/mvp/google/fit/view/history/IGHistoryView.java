/*
 * Callbacks through which the history presenter reports the fitness client's connection state.
 */
package mvp.google.fit.view.history;

public interface IGHistoryView {

    void fitnessIsConnection();

    void fitnessNotConnection();

    void fitnessConnectionFailed();
}
