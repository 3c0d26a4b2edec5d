/*
 * Declares no methods, so implementing it adds no behavior to a class.
 */
package com.galnoren.platform;

public interface MyContactListener {
}
