package com.zalnerix.common.entities.api.login

/**
 * The accounts a login opened, as stored for the account selector; a concrete list type keeps
 * Gson's element type.
 */
class AccountList : ArrayList<Account>()
