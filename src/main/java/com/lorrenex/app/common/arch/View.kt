/*
 * Marker interface that bounds the view type a presenter binds to.
 */
package com.lorrenex.app.common.arch

interface View
