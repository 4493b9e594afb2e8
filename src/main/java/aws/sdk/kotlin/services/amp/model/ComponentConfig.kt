package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The component configuration.
 */
public class ComponentConfig private constructor(builder: Builder) {
    /**
     * A map that contains options for the component.
     */
    public val options: Map<String, String>? = builder.options

    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ComponentConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    override fun toString(): kotlin.String = buildString {
        append("ComponentConfig(")
        append("options=$options")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Null options hash to 0, the same as an empty map, but equals still tells the two apart.
        var result = options?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ComponentConfig

        if (options != other.options) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ComponentConfig {
        // The builder starts from this instance's values and the block overrides only what it
        // sets. This instance is left unchanged, and both hold the same options map reference.
        val builder = Builder(this)
        builder.block()
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        /**
         * A map that contains options for the component.
         */
        public var options: Map<String, String>? = null

        /**
         * Construct a mutable {@code ComponentConfig} instance
         */
        @PublishedApi
        internal constructor()

        /**
         * Construct a mutable {@code ComponentConfig} instance initialized with the specified values.
         * @param x The initial values
         */
        @PublishedApi
        internal constructor(x: ComponentConfig) : this() {
            options = x.options
        }

        /**
         * Builds an immutable [ComponentConfig] instance
         */
        @PublishedApi
        internal fun build(): ComponentConfig = ComponentConfig(this)

        /**
         * No field is required, so there is nothing to default and the builder is returned as is.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
