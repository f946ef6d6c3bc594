/*
 * Buffers whitespace code points between tokens and turns them into a token when check() is given
 * the next token. Whitespace between two simple values becomes unquoted text, so in "a b" the
 * space stays part of the value. Anywhere else it becomes ignored whitespace. Callers add() code
 * points, then pass each token to check().
 */
package com.typesafe.config.impl;

public final class WhitespaceSaver {
    private StringBuilder whitespace;
    private boolean lastTokenWasSimpleValue;

    WhitespaceSaver() {
        this.whitespace = new StringBuilder();
        this.lastTokenWasSimpleValue = false;
    }

    private Token createWhitespaceTokenFromSaver(final com.typesafe.config.e0_2 baseOrigin, final int lineNumber) {
        Token ret = null;
        // An empty buffer yields null, so check() can return null and callers must allow for it.
        if (this.whitespace.length() > 0) {
            // At this point the flag still describes the previous token.
            if (this.lastTokenWasSimpleValue) {
                ret = Tokens.newUnquotedText(v3_2.lineOrigin(baseOrigin, lineNumber), this.whitespace.toString());
            }
            else {
                ret = Tokens.newIgnoredWhitespace(v3_2.lineOrigin(baseOrigin, lineNumber), this.whitespace.toString());
            }
            // Clearing the buffer stops the same whitespace from being emitted twice.
            this.whitespace.setLength(0);
        }
        return ret;
    }

    private Token nextIsASimpleValue(final com.typesafe.config.e0_2 baseOrigin, final int lineNumber) {
        // The token is built before the flag is set, so it reflects the previous token. For tokens
        // a, space, b the flag is already true, so the space becomes unquoted text.
        final Token t = this.createWhitespaceTokenFromSaver(baseOrigin, lineNumber);
        if (!this.lastTokenWasSimpleValue) {
            this.lastTokenWasSimpleValue = true;
        }
        return t;
    }

    private Token nextIsNotASimpleValue(final com.typesafe.config.e0_2 baseOrigin, final int lineNumber) {
        // The flag is cleared first, so whitespace before a non-simple token always becomes
        // ignored whitespace.
        this.lastTokenWasSimpleValue = false;
        return this.createWhitespaceTokenFromSaver(baseOrigin, lineNumber);
    }

    public void add(final int codepoint) {
        this.whitespace.appendCodePoint(codepoint);
    }

    public Token check(final Token t, final com.typesafe.config.e0_2 baseOrigin, final int lineNumber) {
        if (v3_2.isSimpleValue(t)) {
            return this.nextIsASimpleValue(baseOrigin, lineNumber);
        }
        return this.nextIsNotASimpleValue(baseOrigin, lineNumber);
    }
}
