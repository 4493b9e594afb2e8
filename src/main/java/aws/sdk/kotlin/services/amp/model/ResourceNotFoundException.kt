/*
 * Models a request that refers to a missing resource as an AmpException. It carries a message plus
 * the required ID and type of that resource. Callers build it through the companion invoke;
 * construction first checks resourceId and resourceType, then marks the error as client-type in
 * its metadata.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/** The request references a resource that does not exist. */
public class ResourceNotFoundException private constructor(builder: Builder) : AmpException(builder.message) {
    /** The ID of the resource that was not found. */
    public val resourceId: kotlin.String = requireNotNull(builder.resourceId) { "A non-null value must be provided for resourceId" }

    /** The type of the resource that was not found. */
    public val resourceType: kotlin.String = requireNotNull(builder.resourceType) { "A non-null value must be provided for resourceType" }

    /**
     * Kotlin runs property initializers and init blocks in textual order. So if either value is
     * missing, the two requireNotNull checks above throw before this metadata is set.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ResourceNotFoundException {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null
        public var resourceId: kotlin.String? = null
        public var resourceType: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)

        /**
         * Replaces each null field with an empty string, so a later build cannot fail on
         * resourceId or resourceType; values that were set are kept.
         */
        internal fun correctErrors(): Builder {
            if (message == null) {
                message = ""
            }
            if (resourceId == null) {
                resourceId = ""
            }
            if (resourceType == null) {
                resourceType = ""
            }
            return this
        }
    }
}
