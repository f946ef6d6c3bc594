/*
 * A Parseable backed by an in-memory String: each reader() call wraps the text in a new
 * StringReader, so it can be read more than once, and the origin is simply labelled "String".
 */
package com.typesafe.config.impl;

import android.sun.security.ec.StringUtils2;

import java.io.Reader;
import java.io.StringReader;

public final class StringParseable extends Parseable
{
    private final String input;
    
    public StringParseable(final String input, final com.typesafe.config.f0_2 includeKind) {
        this.input = input;
        // Runs only after input is assigned, so the base-class setup happens with the field
        // already set.
        this.postConstruct(includeKind);
    }
    
    @Override
    public com.typesafe.config.e0_2 createOrigin() {
        return k3_2.newSimple("String");
    }
    
    @Override
    public Reader reader() {
        if (d0_2.traceLoadsEnabled()) {
            // The trace line includes the whole input text.
            Parseable.trace("Loading config from a String " + this.input);
        }
        return new StringReader(this.input);
    }
    
    @Override
    public String toString() {
        // For input "a=1", this yields "StringParseable(a=1)".
        return StringUtils2.appendAndBuild(new StringBuilder().append(StringParseable.class.getSimpleName()).append("("),
                this.input, ")");
    }
}
