/*
 * Declares an empty class named ReaderViewModel with no members.
 */
package com.brivalor.reader.reader

class ReaderViewModel
