/*
 * Resolves an include name to a Parseable that loads it as classpath resources through the stored
 * class, passing the caller's include kind through unchanged.
 */
package com.typesafe.config.impl;

public final class ClassNameSource implements m3_2
{
    private final Class<?> klass;
    
    public ClassNameSource(final Class<?> klass) {
        this.klass = klass;
    }
    
    @Override
    public com.typesafe.config.g0_2 nameToParseable(final String name, final com.typesafe.config.f0_2 includeKind) {
        return Parseable.newResources(this.klass, name, includeKind);
    }
}
