/*
 * An empty interface that declares no methods, so implementers inherit no behaviour.
 */
package com.dw.learngerman.basic;

public interface BasicUi {
}
