/*
 * Generic contract for key-value storage, and read's result is nullable.
 */
package com.lorrenex.app.common.arch

interface Storage<Key, Value> {

    fun read(key: Key): Value?

    fun put(key: Key, value: Value)

    fun delete(key: Key)

}
