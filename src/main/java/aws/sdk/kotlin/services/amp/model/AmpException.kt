package aws.sdk.kotlin.services.amp.model

import aws.smithy.kotlin.runtime.ServiceException

/** Base class of every error this service client throws. */
public open class AmpException(message: kotlin.String?, cause: kotlin.Throwable? = null) : ServiceException(message, cause)
