package com.zalnerix.common.entities.api.login

/**
 * The login answer (a JSON array): one entry per user the credentials or tokens open.
 */
class LoginAccounts : ArrayList<LoginAccountsItem>()
