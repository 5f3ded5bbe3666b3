package app.annotation

/**
 * Marks a Retrofit method whose request needs the account's token; accountIdKey names the form
 * field or query parameter that carries the account id (AccountTokenInterceptor).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AccountTokenRequired(val accountIdKey: String)
