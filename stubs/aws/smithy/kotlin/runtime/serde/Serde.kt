// Stand-in for the client runtime's format-neutral serialization API: field and object
// descriptors, the serializer and deserializer interfaces, and their errors.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

public enum class SerialKind { Blob, Boolean, Double, Integer, List, Long, Map, String, Struct, Timestamp }

/** A property of a field or object descriptor, such as its name in a format. */
public interface FieldTrait

public class SdkFieldDescriptor(public val kind: SerialKind, vararg traits: FieldTrait) {
    public val traits: Set<FieldTrait> = traits.toSet()

    /** The field's place in its object descriptor, set when it is added there. */
    public var index: Int = 0
        internal set
}

public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>, public val traits: Set<FieldTrait>) {
    public class Builder {
        private val fields = mutableListOf<SdkFieldDescriptor>()
        private val traits = mutableSetOf<FieldTrait>()

        public fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields += field
        }

        public fun trait(trait: FieldTrait) {
            traits += trait
        }

        public fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields.toList(), traits.toSet())
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}

public class SerializationException(message: String) : RuntimeException(message)

public class DeserializationException(message: String) : RuntimeException(message)

/** Writes a value in one format. A struct is opened by [beginStruct] and closed by [endStruct]. */
public interface Serializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): Serializer
    public fun endStruct()
    public fun serializeStruct(descriptor: SdkObjectDescriptor, block: Serializer.() -> Unit): Unit = beginStruct(descriptor).run {
        block()
        endStruct()
    }

    public fun field(descriptor: SdkFieldDescriptor, value: String)
    public fun field(descriptor: SdkFieldDescriptor, value: Int)
    public fun field(descriptor: SdkFieldDescriptor, value: Long)
    public fun field(descriptor: SdkFieldDescriptor, value: Double)
    public fun field(descriptor: SdkFieldDescriptor, value: Boolean)

    /** A blob. */
    public fun field(descriptor: SdkFieldDescriptor, value: ByteArray)
    public fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)
    public fun mapField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit)
    public fun entry(key: String, value: String)
    public fun listField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit)
    public fun serializeSdkSerializable(value: SdkSerializable)
}

public fun interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

public fun <T> asSdkSerializable(value: T, serializeFn: (Serializer, T) -> Unit): SdkSerializable = SdkSerializable { serializeFn(it, value) }

/** Writes a nested shape with its document writer. */
public fun <T> Serializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit): Unit =
    field(descriptor, asSdkSerializable(value, serializeFn))

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
public fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: Serializer.() -> Unit): Unit = serializeStruct(descriptor, block)

/**
 * Reads a value in one format through one cursor: a nested reader given the same deserializer goes
 * on from where it stands.
 */
public interface Deserializer {
    public fun <T> deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.() -> T): T

    /** The index of the next field's descriptor, an index that matches none for an unknown key, or null at the object's end. */
    public fun findNextFieldIndex(): Int?

    /** Skips a whole value. */
    public fun skipValue()
    public fun <T> deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T): T
    public fun hasNextEntry(): Boolean
    public fun key(): String
    public fun <T> deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T): T
    public fun hasNextElement(): Boolean

    /** False, consuming it, when the next value is null. */
    public fun nextHasValue(): Boolean
    public fun deserializeString(): String
    public fun deserializeInt(): Int
    public fun deserializeLong(): Long
    public fun deserializeDouble(): Double
    public fun deserializeByteArray(): ByteArray
    public fun deserializeInstant(format: TimestampFormat): Instant
}

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
public fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.() -> T): T = deserializeStruct(descriptor, block)

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
public fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T): T = deserializeMap(descriptor, block)

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
public fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T): T = deserializeList(descriptor, block)
