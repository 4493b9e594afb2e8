/*
 * Holds the single required dataset ARN. The nested Builder collects it, and build throws
 * IllegalArgumentException if it is still null.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A log dataset destination.
 */
public class CloudWatchConfiguration private constructor(builder: Builder) {
    /**
     * The ARN of the dataset.
     */
    public val datasetArn: kotlin.String = requireNotNull(builder.datasetArn) { "A non-null value must be provided for datasetArn" }

    /**
     * invoke applies the caller's block to a new Builder and returns the built result, which is
     * the only public way to construct the class.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CloudWatchConfiguration {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        public var datasetArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CloudWatchConfiguration = CloudWatchConfiguration(this)

        internal fun correctErrors(): Builder {
            // Gives a missing datasetArn an empty-string value so that build does not throw.
            if (datasetArn == null) datasetArn = ""
            return this
        }
    }
}
