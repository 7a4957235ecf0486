/*
 * Carries a Meta value inside an Exception, exposed as meta.
 */
package com.lorrenex.app.data.exceptions

import com.lorrenex.app.data.models.Meta

class ServerException(val meta: Meta) :  Exception()
