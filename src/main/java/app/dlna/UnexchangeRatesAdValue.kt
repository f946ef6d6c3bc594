/*
 * Pairs valueMicros with its currency code as a value-compared record.
 */
package app.dlna

data class UnexchangeRatesAdValue(
    val valueMicros: Long,
    val currencyCode: String
)
