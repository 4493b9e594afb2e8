/*
 * Holds an alert manager definition's status code and optional reason, built through the nested
 * Builder. The constructor rejects a null status code unless correctErrors filled one in first.
 * toString, hashCode and equals all use both fields.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The status of the alert manager definition.
 */
public class AlertManagerDefinitionStatus private constructor(builder: Builder) {
    /**
     * The alert manager definition status code.
     */
    public val statusCode: AlertManagerDefinitionStatusCode = requireNotNull(builder.statusCode) { "A non-null value must be provided for statusCode" }
    /**
     * The reason for the alert manager definition status, if any.
     */
    public val statusReason: kotlin.String? = builder.statusReason

    /**
     * invoke lets callers write AlertManagerDefinitionStatus { ... }, and build throws
     * IllegalArgumentException if statusCode was left null.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): AlertManagerDefinitionStatus {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    override fun toString(): kotlin.String = buildString {
        append("AlertManagerDefinitionStatus(")
        append("statusCode=$statusCode,")
        append("statusReason=$statusReason")
        append(")")
    }

    /**
     * Uses the usual 31-multiplier combination, where a null reason contributes 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = statusCode.hashCode()
        result = 31 * result + (statusReason?.hashCode() ?: 0)
        return result
    }

    /**
     * statusCode is compared with its own equals, so two SdkUnknown codes holding the same text
     * count as equal, because SdkUnknown is a data class.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AlertManagerDefinitionStatus

        if (statusCode != other.statusCode) return false
        if (statusReason != other.statusReason) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var statusCode: AlertManagerDefinitionStatusCode? = null
        public var statusReason: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AlertManagerDefinitionStatus = AlertManagerDefinitionStatus(this)

        internal fun correctErrors(): Builder {
            // Substitutes SdkUnknown("no value provided") so the requireNotNull in the constructor
            // passes when no code was received.
            if (statusCode == null) statusCode = AlertManagerDefinitionStatusCode.SdkUnknown("no value provided")
            return this
        }
    }
}
