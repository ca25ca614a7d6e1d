/*
 * Unchecked exception with a fixed message about removing the last box.
 */
package com.selrenia.boxy.exception

class CannotRemoveLastBoxException : RuntimeException("Unable to remove last box")
