/*
 * A named list of token strings that gives Gson a concrete type to parse stored tokens into.
 */
package app.accountselector

class TokenList: ArrayList<String>()
