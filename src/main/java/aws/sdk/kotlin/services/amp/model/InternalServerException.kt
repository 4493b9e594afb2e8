/*
 * Models a server-side failure as an AmpException that carries an optional message, passed to the
 * superclass constructor from the Builder. Callers create it through the companion invoke, which
 * configures and then builds it.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/** The service met an unexpected condition while handling the request. */
public class InternalServerException private constructor(builder: Builder) : AmpException(builder.message) {
    /**
     * Runs on every construction and records in the error metadata that this is a server-type
     * error, not a client-type one.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
    }

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): InternalServerException {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)

        /**
         * Replaces a null message with an empty string and returns the same builder for chaining.
         */
        internal fun correctErrors(): Builder {
            if (message == null) {
                message = ""
            }
            return this
        }
    }
}
