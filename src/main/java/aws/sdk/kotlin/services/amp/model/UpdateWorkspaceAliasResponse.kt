/*
 * Represents the result of UpdateWorkspaceAlias, which has no fields. invoke still runs the
 * caller's block on an empty Builder before building.
 */
package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.SdkDsl

/** Result of UpdateWorkspaceAlias; it has no members. */
public class UpdateWorkspaceAliasResponse private constructor(builder: Builder) {
    public companion object {
        @Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION")
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateWorkspaceAliasResponse {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        /**
         * Always succeeds, because there is no field to check.
         */
        @PublishedApi
        internal fun build(): UpdateWorkspaceAliasResponse = UpdateWorkspaceAliasResponse(this)
    }
}
