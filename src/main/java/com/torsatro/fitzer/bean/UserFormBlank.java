/*
 * Two values naming which field, account or password, is blank.
 */
package com.torsatro.fitzer.bean;

public enum UserFormBlank {
    ACCOUNT_IS_BLANK, PASSWORD_IS_BLANK
}
