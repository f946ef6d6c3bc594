/*
 * Wraps a java.util.function.Function: apply casts its argument to BigInteger and forwards it,
 * together with the stored parser, origin and text, to the static y2_2.a call.
 */
package com.typesafe.config.impl;

import java.math.BigInteger;
import java.util.function.Function;

public final class BigIntegerFunction implements Function
{

    public BigIntegerFunction(y2_2 parser, g origin, String text) {
        this.parser = parser;
        this.origin = origin;
        this.text = text;
    }

    @Override
    public final Object apply(Object value) {
        return y2_2.a(this.parser, this.origin, this.text, (BigInteger) value);
    }

    public final y2_2 parser;
    public final com.typesafe.config.n0_2 origin;
    public final String text;
}
