package network

/**
 * External content read through the shared Retrofit (networkModule). No caller calls a request yet, so it declares none.
 */
interface ExternalContentApi
