// Stand-in for the client runtime's JSON format, on jackson-core's streaming generator and parser.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import aws.smithy.kotlin.runtime.util.encodeBase64String
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream
import java.math.RoundingMode
import java.util.Base64

/** The field's key in a JSON object. */
public data class JsonSerialName(public val name: String) : FieldTrait

/** An object trait: this key and its value are passed over when reading. */
public data class IgnoreKey(public val key: String) : FieldTrait

private val factory = JsonFactory()

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().single().name

public class JsonSerializer : Serializer {
    private val output = ByteArrayOutputStream()
    private val generator = factory.createGenerator(output)

    override fun beginStruct(descriptor: SdkObjectDescriptor): Serializer = apply { generator.writeStartObject() }
    override fun endStruct(): Unit = generator.writeEndObject()
    override fun field(descriptor: SdkFieldDescriptor, value: String): Unit = generator.writeStringField(descriptor.serialName, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Int): Unit = generator.writeNumberField(descriptor.serialName, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Long): Unit = generator.writeNumberField(descriptor.serialName, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Double): Unit = generator.writeNumberField(descriptor.serialName, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Boolean): Unit = generator.writeBooleanField(descriptor.serialName, value)
    override fun field(descriptor: SdkFieldDescriptor, value: ByteArray): Unit = field(descriptor, value.encodeBase64String())

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        generator.writeFieldName(descriptor.serialName)
        value.serialize(this)
    }

    override fun mapField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit) {
        generator.writeObjectFieldStart(descriptor.serialName)
        block()
        generator.writeEndObject()
    }

    override fun entry(key: String, value: String): Unit = generator.writeStringField(key, value)

    override fun listField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit) {
        generator.writeArrayFieldStart(descriptor.serialName)
        block()
        generator.writeEndArray()
    }

    override fun serializeSdkSerializable(value: SdkSerializable): Unit = value.serialize(this)

    public fun toByteArray(): ByteArray {
        generator.flush()
        return output.toByteArray()
    }
}

public class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val parser = factory.createParser(payload)
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    /** A token read ahead by [peek] and not yet taken by [next]. */
    private var peeked: JsonToken? = null

    private fun next(): JsonToken? = peeked?.also { peeked = null } ?: parser.nextToken()
    private fun peek(): JsonToken? = peeked ?: parser.nextToken().also { peeked = it }

    private fun take(vararg expected: JsonToken): JsonParser {
        val token = next()
        if (token !in expected) throw DeserializationException("Expected ${expected.joinToString(" or ")} but found $token")
        return parser
    }

    override fun <T> deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.() -> T): T {
        take(JsonToken.START_OBJECT)
        structs.addLast(descriptor)
        return block().also { structs.removeLast() }
    }

    override fun findNextFieldIndex(): Int? {
        while (true) {
            if (take(JsonToken.FIELD_NAME, JsonToken.END_OBJECT).currentToken() == JsonToken.END_OBJECT) return null
            val name = parser.currentName()
            val descriptor = structs.last()
            if (IgnoreKey(name) in descriptor.traits) {
                skipValue()
                continue
            }
            return descriptor.fields.firstOrNull { it.serialName == name }?.index ?: -1
        }
    }

    override fun skipValue() {
        next()
        parser.skipChildren()
    }

    override fun <T> deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T): T {
        take(JsonToken.START_OBJECT)
        return block()
    }

    override fun hasNextEntry(): Boolean = take(JsonToken.FIELD_NAME, JsonToken.END_OBJECT).currentToken() == JsonToken.FIELD_NAME
    override fun key(): String = parser.currentName()

    override fun <T> deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.() -> T): T {
        take(JsonToken.START_ARRAY)
        return block()
    }

    override fun hasNextElement(): Boolean = !takeIf(JsonToken.END_ARRAY)
    override fun nextHasValue(): Boolean = !takeIf(JsonToken.VALUE_NULL)

    /** Takes the next token only when it is [token]. */
    private fun takeIf(token: JsonToken): Boolean = (peek() == token).also { if (it) next() }
    override fun deserializeString(): String = take(JsonToken.VALUE_STRING).text
    override fun deserializeInt(): Int = take(JsonToken.VALUE_NUMBER_INT).intValue
    override fun deserializeLong(): Long = take(JsonToken.VALUE_NUMBER_INT).longValue
    override fun deserializeDouble(): Double = take(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT).doubleValue
    override fun deserializeByteArray(): ByteArray = Base64.getDecoder().decode(deserializeString())

    /** EPOCH_SECONDS: a JSON number of seconds, its fraction read exactly to the nanosecond. */
    override fun deserializeInstant(format: TimestampFormat): Instant {
        // The format argument is never read here, so every timestamp must be a JSON number of
        // epoch seconds. The client runtime instead also reads ISO-8601 and RFC 5322 timestamps
        // given as JSON strings.
        val value = take(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT).decimalValue
        val seconds = value.setScale(0, RoundingMode.FLOOR)
        return Instant.fromEpochSeconds(seconds.longValueExact(), value.subtract(seconds).movePointRight(9).toInt())
    }
}
