/*
 * Message-only exception that passes its text straight to m_2.
 */
package app.error;

import b7.m_2;

public class ContextException extends m_2 {
    public ContextException(String str) {
        super(str);
    }
}
