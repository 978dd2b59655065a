/*
 * Interface with a single operation that clears all login sessions.
 */
package com.dortavia.invest.storage;

public interface LoginSessionStore {
    void clearAll();
}
