/*
 * Represents the error for a request refused because of throttling. It carries a message handed to
 * AmpException and is built the same way as the other model types, through invoke, a Builder and
 * build.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/** The request was denied because of request throttling. */
public class ThrottlingException private constructor(builder: Builder) : AmpException(builder.message) {
    /**
     * Sets the error type in the metadata to Client for every instance, as soon as it is
     * constructed.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ThrottlingException {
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
        internal fun build(): ThrottlingException = ThrottlingException(this)

        /**
         * Replaces a missing message with an empty string and leaves a message that is already set
         * as it is.
         */
        internal fun correctErrors(): Builder {
            if (message == null) {
                message = ""
            }
            return this
        }
    }
}
