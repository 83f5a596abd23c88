/*
 * Rebuilds objects from an android.os.Parcel for many unrelated classes, picking the class by the
 * integer type fixed when the creator is built, so one Parcelable.Creator implementation serves
 * them all. createFromParcel reads values in the exact order and encoding the writer used.
 * Branches 0 to 13 read plain sequential values, while 14 to 24, 26 and 28 read a length-delimited
 * block of id-tagged fields through ParcelReader. Several branches nest other readers
 * (readParcelableList, a parcelize creator behind an int presence flag, or another class's
 * CREATOR), so one call can consume a whole object tree. newArray uses the same type numbers as
 * createFromParcel, and in both methods any type not listed falls to ParsedEnumFallback.
 */
package app.parcel3

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import au.com.valdevan.domain.model.SupportDocument
import au.com.valdevan.features.benefits.ui.model.ActiveBenefit
import au.com.valdevan.features.benefits.ui.model.BenefitItem
import au.com.valdevan.features.benefits.ui.model.InactiveBenefit
import au.com.valdevan.features.benefits.ui.model.LifeTimeBenefit
import au.com.valdevan.features.benefits.ui.model.NoneBenefit
import au.com.valdevan.features.benefits.ui.model.UnknownBenefit
import au.com.valdevan.features.card.data.model.SelmeZoData
import bytes.ImmutableBytes
import card.Address
import app.card.model.AlertItem
import com.google.android.gms.fido.common.Transport
import com.usabilla.sdk.ixrarex.sdk.form.model.FormModel
import app.feedback2.EventResult
import kotlin.Pair
import lorrirex.BooleanFlagContainer
import lorrirex.BooleanFlagPayload
import lorrirex.BooleanPayload
import lorrirex.ByteArrayListPayload
import lorrirex.ByteArrayPayload
import lorrirex.BytesStringsPayload
import lorrirex.CompositePayload
import lorrirex.LongPayload
import lorrirex.OptionalObjectPayload
import lorrirex.OptionalPayload
import lorrirex.OptionalTextPayload
import lorrirex.ParseException
import lorrirex.ParsedEnumFallback
import lorrirex.ParsedEnumFallbackException
import lorrirex.ParsedEnumHolder
import lorrirex.ParsedEnumHolderException
import lorrirex.ParsedEnumPayload
import lorrirex.ParsedEnumPayloadException
import lorrirex.ParsedTransportEnum
import lorrirex.SingleStringPayload
import lorrirex.StringBytesListPayload
import lorrirex.StringIntegerPayload
import lorrirex.StringPayload
import lorrirex.ThreeStringPayload
import app.adapter.text.ParcelReader
import app.serialization2.TaxStatement
import com.google.android.gms.fido.common.Transport.UnsupportedTransportException
import java.time.LocalDate
import java.util.ArrayList

/**
 * type is a val read on every call, so an instance is bound to one target class. Values 0 to 28
 * each pick a class, and every other value, negatives included, picks ParsedEnumFallback.
 */
class MultiParcelCreator(@JvmField val type: Int) : Parcelable.Creator<Any?> {

    /**
     * Each branch consumes the parcel from its current position, so the order of reads inside a
     * constructor call is the order on the wire. Kotlin evaluates arguments left to right, which
     * keeps them in step with the writer. Reads marked !! throw NullPointerException when the
     * parcel holds a null string at that spot.
     */
    override fun createFromParcel(source: Parcel): Any? = when (type) {
        // The constructor reads from source first, and apply then reads one more byte. Any nonzero
        // byte counts as true, so 2 or -1 also set flag.
        0 -> FlagParcelable(source).apply { flag = source.readByte() != 0.toByte() }
        // Seven strings in constructor order, each of which may be null.
        1 -> TaxStatement(
            source.readString(), source.readString(), source.readString(),
            source.readString(), source.readString(), source.readString(),
            source.readString()
        )
        // Booleans arrive as ints, and any nonzero value is true. The Pair casts only check that
        // the object is a kotlin.Pair, because generic arguments are erased, so a Pair with other
        // element types passes here and fails later where an element is used. The last int is a
        // presence flag: zero leaves the SupportDocument null and consumes nothing more.
        2 -> ActiveBenefit(
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt() != 0,
            source.readString(),
            source.readSerializable() as Pair<LocalDate?, String>?,
            source.readSerializable() as Pair<LocalDate?, String>?,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readSerializable() as Pair<LocalDate, String>?,
            readParcelableList(source, ActiveBenefit::class.java.classLoader),
            if (source.readInt() != 0) parcelableCreator<SupportDocument>().createFromParcel(source) else null
        )
        // The int is read and discarded so the position moves past it, and the shared NONE value
        // is returned instead of a new object.
        3 -> { source.readInt(); NoneBenefit.NONE }
        // Same as branch 3, returning UnknownBenefit.NONE.
        4 -> { source.readInt(); UnknownBenefit.NONE }
        // Same layout as the tail of ActiveBenefit: five required strings, an optional Pair, a
        // list, then a flagged SupportDocument.
        5 -> BenefitItem(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readSerializable() as Pair<LocalDate, String>?,
            readParcelableList(source, BenefitItem::class.java.classLoader),
            if (source.readInt() != 0) parcelableCreator<SupportDocument>().createFromParcel(source) else null
        )
        // The two strings after the five required ones may be null. The Pairs declare an Int or a
        // nullable String element, but erasure means only the Pair type itself is checked here.
        6 -> InactiveBenefit(
            source.readInt() != 0,
            source.readInt() != 0,
            source.readSerializable() as Pair<LocalDate?, Int>?,
            source.readSerializable() as Pair<LocalDate?, String>?,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readSerializable() as Pair<String?, String>?,
            readParcelableList(source, InactiveBenefit::class.java.classLoader),
            if (source.readInt() != 0) parcelableCreator<SupportDocument>().createFromParcel(source) else null
        )
        // Here the list comes before the two Pairs and the boolean int, so the field order differs
        // from branches 2, 5 and 6 and must match this class's writer rather than theirs.
        7 -> LifeTimeBenefit(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            readParcelableList(source, LifeTimeBenefit::class.java.classLoader),
            source.readSerializable() as Pair<String, Int>?,
            source.readSerializable() as Pair<String, String>?,
            source.readString(),
            source.readInt() != 0,
            if (source.readInt() != 0) parcelableCreator<SupportDocument>().createFromParcel(source) else null
        )
        // A string Transport.fromString does not recognise raises the library's
        // UnsupportedTransportException, which leaves createFromParcel wrapped in a
        // RuntimeException with the original as its cause.
        8 -> try {
            Transport.fromString(source.readString())
        } catch (e: UnsupportedTransportException) {
            throw RuntimeException(e)
        }
        // FormModel has no presence flag in front of it, so the writer must always have written
        // one. The string after it may be null.
        9 -> EventResult(
            FormModel.CREATOR.createFromParcel(source),
            source.readString()
        )
        // Only the third of the five strings may be null.
        10 -> Address(
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.readString()!!,
            source.readString()!!
        )
        11 -> AlertItem(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )
        // Each nested object is preceded by an int flag. Zero yields null, and in that case no
        // object bytes follow the flag.
        12 -> SelmeZoData(
            source.readString()!!,
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) parcelableCreator<Address>().createFromParcel(source) else null,
            if (source.readInt() != 0) parcelableCreator<AlertItem>().createFromParcel(source) else null
        )
        // Same wrapping as branch 8, here for a ParseException from ParsedTransportEnum.
        13 -> try {
            ParsedTransportEnum.fromString(source.readString())
        } catch (e: ParseException) {
            throw RuntimeException(e)
        }
        14 -> {
            // readHeader returns the absolute position where this object's block ends. Fields are
            // then taken as id-tagged entries until the position reaches it.
            val endPosition = ParcelReader.readHeader(source)
            var boolField = false
            while (source.dataPosition() < endPosition) {
                val header = source.readInt()
                // The low 16 bits of a field header hold the field id.
                if (header.toChar() == '\u0001') {
                    // A repeated id 1 keeps the last value read, a block without id 1 leaves
                    // false, and any other id goes to skipField while the loop goes on.
                    boolField = ParcelReader.readBoolean(source, header)
                } else {
                    ParcelReader.skipField(source, header)
                }
            }
            // Runs once the loop has reached or passed endPosition, and the object is built only
            // after it returns.
            ParcelReader.validateEnd(source, endPosition)
            BooleanPayload(boolField)
        }
        // Same block layout as branch 14, with a single long at id 1; a block without it yields 0.
        15 -> {
            val endPosition = ParcelReader.readHeader(source)
            var longField = 0L
            while (source.dataPosition() < endPosition) {
                val header = source.readInt()
                if (header.toChar() == '\u0001') {
                    longField = ParcelReader.readLong(source, header)
                } else {
                    ParcelReader.skipField(source, header)
                }
            }
            ParcelReader.validateEnd(source, endPosition)
            LongPayload(longField)
        }
        // Reads exactly as branch 14 does, so only the type number decides between BooleanPayload
        // and BooleanFlagPayload.
        16 -> {
            val endPosition = ParcelReader.readHeader(source)
            var boolField = false
            while (source.dataPosition() < endPosition) {
                val header = source.readInt()
                if (header.toChar() == '\u0001') {
                    boolField = ParcelReader.readBoolean(source, header)
                } else {
                    ParcelReader.skipField(source, header)
                }
            }
            ParcelReader.validateEnd(source, endPosition)
            BooleanFlagPayload(boolField)
        }
        // Again the branch 14 reading, wrapped in BooleanFlagContainer.
        17 -> {
            val endPosition = ParcelReader.readHeader(source)
            var boolField = false
            while (source.dataPosition() < endPosition) {
                val header = source.readInt()
                if (header.toChar() == '\u0001') {
                    boolField = ParcelReader.readBoolean(source, header)
                } else {
                    ParcelReader.skipField(source, header)
                }
            }
            ParcelReader.validateEnd(source, endPosition)
            BooleanFlagContainer(boolField)
        }
        // One string at id 1; if no such field appears, the value stays null.
        18 -> {
            val endPosition = ParcelReader.readHeader(source)
            var strField: String? = null
            while (source.dataPosition() < endPosition) {
                val header = source.readInt()
                if (header.toChar() == '\u0001') {
                    strField = ParcelReader.readString(source, header)
                } else {
                    ParcelReader.skipField(source, header)
                }
            }
            ParcelReader.validateEnd(source, endPosition)
            StringPayload(strField)
        }
        // Ids 1 to 3 are byte arrays and id 4 is an int. Each id has its own variable, so the
        // order of fields inside the block does not matter. Missing ids leave null arrays and an
        // int of 0.
        19 -> {
            val endPosition = ParcelReader.readHeader(source)
            var intValue = 0
            var firstBytes: ByteArray? = null
            var secondBytes: ByteArray? = null
            var thirdBytes: ByteArray? = null
            while (source.dataPosition() < endPosition) {
                val header = source.readInt()
                when (header.toChar()) {
                    '\u0001' -> firstBytes = ParcelReader.readByteArray(source, header)
                    '\u0002' -> secondBytes = ParcelReader.readByteArray(source, header)
                    '\u0003' -> thirdBytes = ParcelReader.readByteArray(source, header)
                    '\u0004' -> intValue = ParcelReader.readInt(source, header)
                    else -> ParcelReader.skipField(source, header)
                }
            }
            ParcelReader.validateEnd(source, endPosition)
            // Each array goes to ImmutableBytes.copyOf with its own length, so the whole array is
            // taken. A null field stays null rather than becoming an empty value.
            ByteArrayPayload(
                firstBytes?.let { ImmutableBytes.copyOf(it, it.size) },
                secondBytes?.let { ImmutableBytes.copyOf(it, it.size) },
                thirdBytes?.let { ImmutableBytes.copyOf(it, it.size) },
                intValue
            )
        }
        // Id 1 holds a count followed by that many byte arrays, read by hand here rather than
        // through ParcelReader.
        20 -> {
            val endPosition = ParcelReader.readHeader(source)
            var bsListField: Array<ByteArray?>? = null
            while (source.dataPosition() < endPosition) {
                val header = source.readInt()
                if (header.toChar() != '\u0001') {
                    ParcelReader.skipField(source, header)
                    continue
                }
                // size is the field's byte length and startPosition is where its payload begins,
                // so the field's end is known before its contents are read.
                val size = ParcelReader.readSize(source, header)
                val startPosition = source.dataPosition()
                // An empty field leaves the value null.
                if (size == 0) {
                    bsListField = null
                    continue
                }
                // A negative count makes arrayOfNulls throw NegativeArraySizeException. A count of
                // 0 yields an empty array, which differs from the null left by a zero-size field.
                val count = source.readInt()
                val arrays = arrayOfNulls<ByteArray>(count)
                for (i in 0 until count) {
                    arrays[i] = source.createByteArray()
                }
                bsListField = arrays
                // Jumping to startPosition + size lands on the next header whatever the arrays
                // consumed. For example, a 24-byte field whose payload starts at 100 resumes at
                // 124.
                source.setDataPosition(startPosition + size)
            }
            ParcelReader.validateEnd(source, endPosition)
            ByteArrayListPayload(bsListField)
        }
        21 -> {
            // Ids 2 to 14 each fill one variable. Id 1 and anything above 14 go to skipField, and
            // any id not seen keeps null.
            val endPosition = ParcelReader.readHeader(source)
            var threeStrings: ThreeStringPayload? = null
            var bytesStrings: BytesStringsPayload? = null
            var bytes: ByteArray? = null
            var stringIntegers: ArrayList<StringIntegerPayload?>? = null
            var optionalDouble: Double? = null
            var stringBytesList: ArrayList<StringBytesListPayload?>? = null
            var optionalObject: OptionalObjectPayload? = null
            var optionalInt: Int? = null
            var optional: OptionalPayload? = null
            var text: String? = null
            var optionalText: OptionalTextPayload? = null
            var message: String? = null
            var receiver: ResultReceiver? = null

            while (source.dataPosition() < endPosition) {
                val header = source.readInt()
                when (header.toChar()) {
                    '\u0002' -> threeStrings = ParcelReader.readParcelable(source, header, ThreeStringPayload.CREATOR) as ThreeStringPayload?
                    '\u0003' -> bytesStrings = ParcelReader.readParcelable(source, header, BytesStringsPayload.CREATOR) as BytesStringsPayload?
                    '\u0004' -> bytes = ParcelReader.readByteArray(source, header)
                    '\u0005' -> stringIntegers = ParcelReader.readTypedList(source, header, StringIntegerPayload.CREATOR)
                    '\u0006' -> {
                        // A zero-size field encodes an absent Double. Otherwise ensureSize is
                        // given the 8 bytes a double occupies before readDouble consumes them.
                        val size = ParcelReader.readSize(source, header)
                        if (size == 0) {
                            optionalDouble = null
                        } else {
                            ParcelReader.ensureSize(source, size, 8)
                            optionalDouble = source.readDouble()
                        }
                    }
                    '\u0007' -> stringBytesList = ParcelReader.readTypedList(source, header, StringBytesListPayload.CREATOR)
                    '\u0008' -> optionalObject = ParcelReader.readParcelable(source, header, OptionalObjectPayload.CREATOR) as OptionalObjectPayload?
                    '\u0009' -> {
                        // Same scheme as id 6, using the 4 bytes of an int.
                        val size = ParcelReader.readSize(source, header)
                        if (size == 0) {
                            optionalInt = null
                        } else {
                            ParcelReader.ensureSize(source, size, 4)
                            optionalInt = source.readInt()
                        }
                    }
                    '\u000A' -> optional = ParcelReader.readParcelable(source, header, OptionalPayload.CREATOR) as OptionalPayload?
                    '\u000B' -> text = ParcelReader.readString(source, header)
                    '\u000C' -> optionalText = ParcelReader.readParcelable(source, header, OptionalTextPayload.CREATOR) as OptionalTextPayload?
                    '\u000D' -> message = ParcelReader.readString(source, header)
                    '\u000E' -> receiver = ParcelReader.readParcelable(source, header, ResultReceiver.CREATOR) as ResultReceiver?
                    else -> ParcelReader.skipField(source, header)
                }
            }

            ParcelReader.validateEnd(source, endPosition)
            // The thirteen values are passed positionally in id order, 2 through 14.
            CompositePayload(
                threeStrings, bytesStrings, bytes, stringIntegers, optionalDouble,
                stringBytesList, optionalObject, optionalInt, optional, text,
                optionalText, message, receiver
            )
        }
        22 -> {
            // Ids 2 to 4 hold the name, the bytes and a transport list whose elements come from
            // Transport.CREATOR.
            val endPosition = ParcelReader.readHeader(source)
            var name: String? = null
            var bytes: ByteArray? = null
            var transports: ArrayList<Transport?>? = null
            while (source.dataPosition() < endPosition) {
                val header = source.readInt()
                when (header.toChar()) {
                    '\u0002' -> name = ParcelReader.readString(source, header)
                    '\u0003' -> bytes = ParcelReader.readByteArray(source, header)
                    '\u0004' -> transports = ParcelReader.readTypedList(source, header, Transport.CREATOR)
                    else -> ParcelReader.skipField(source, header)
                }
            }
            ParcelReader.validateEnd(source, endPosition)
            StringBytesListPayload(name, bytes, transports)
        }
        23 -> {
            // Ids 2 and 3. Id 3 is an optional int using the same zero-size-means-null rule as
            // branch 21.
            val endPosition = ParcelReader.readHeader(source)
            var text: String? = null
            var number: Int? = null
            while (source.dataPosition() < endPosition) {
                val header = source.readInt()
                when (header.toChar()) {
                    '\u0002' -> text = ParcelReader.readString(source, header)
                    '\u0003' -> {
                        val size = ParcelReader.readSize(source, header)
                        if (size == 0) {
                            number = null
                        } else {
                            ParcelReader.ensureSize(source, size, 4)
                            number = source.readInt()
                        }
                    }
                    else -> ParcelReader.skipField(source, header)
                }
            }
            ParcelReader.validateEnd(source, endPosition)
            StringIntegerPayload(text, number)
        }
        24 -> {
            // Ids 2 to 4 map to the three strings in order, and any that are absent stay null.
            val endPosition = ParcelReader.readHeader(source)

            var firstString: String? = null
            var secondString: String? = null
            var thirdString: String? = null

            while (source.dataPosition() < endPosition) {
                val header = source.readInt()
                when (header.toChar()) {
                    '\u0002' -> firstString = ParcelReader.readString(source, header)
                    '\u0003' -> secondString = ParcelReader.readString(source, header)
                    '\u0004' -> thirdString = ParcelReader.readString(source, header)
                    else -> ParcelReader.skipField(source, header)
                }
            }

            ParcelReader.validateEnd(source, endPosition)
            ThreeStringPayload(firstString, secondString, thirdString)
        }
        // Same wrapping as branch 8, here for ParsedEnumPayloadException.
        25 -> try {
            ParsedEnumPayload.fromString(source.readString())
        } catch (e: ParsedEnumPayloadException) {
            throw RuntimeException(e)
        }
        26 -> {
            // Id 2 is the byte array and ids 3 to 5 are the strings; missing ids stay null.
            val endPosition = ParcelReader.readHeader(source)
            var bytes: ByteArray? = null
            var firstString: String? = null
            var secondString: String? = null
            var thirdString: String? = null

            while (source.dataPosition() < endPosition) {
                val header = source.readInt()
                when (header.toChar()) {
                    '\u0002' -> bytes = ParcelReader.readByteArray(source, header)
                    '\u0003' -> firstString = ParcelReader.readString(source, header)
                    '\u0004' -> secondString = ParcelReader.readString(source, header)
                    '\u0005' -> thirdString = ParcelReader.readString(source, header)
                    else -> ParcelReader.skipField(source, header)
                }
            }

            ParcelReader.validateEnd(source, endPosition)
            BytesStringsPayload(bytes, firstString, secondString, thirdString)
        }
        // A null string is replaced by an empty one before parsing. Branches 8, 13, 25 and the
        // fallback instead pass whatever readString returned straight to fromString.
        27 -> try {
            ParsedEnumHolder.fromString(source.readString() ?: "")
        } catch (e: ParsedEnumHolderException) {
            throw RuntimeException(e)
        }
        // Reads exactly as branch 18 does, producing SingleStringPayload instead.
        28 -> {
            val endPosition = ParcelReader.readHeader(source)
            var strField: String? = null
            while (source.dataPosition() < endPosition) {
                val header = source.readInt()
                if (header.toChar() == '\u0001') {
                    strField = ParcelReader.readString(source, header)
                } else {
                    ParcelReader.skipField(source, header)
                }
            }
            ParcelReader.validateEnd(source, endPosition)
            SingleStringPayload(strField)
        }
        else -> try {
            // Every type outside 0 to 28 lands here, with the same exception wrapping as the other
            // parse branches.
            ParsedEnumFallback.fromString(source.readString())
        } catch (e: ParsedEnumFallbackException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Lists the same type numbers as createFromParcel, so each array is typed for the class that
     * branch builds. A negative size makes arrayOfNulls throw NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out Any?> = when (type) {
        0 -> arrayOfNulls<FlagParcelable>(size)
        1 -> arrayOfNulls<TaxStatement>(size)
        2 -> arrayOfNulls<ActiveBenefit>(size)
        3 -> arrayOfNulls<NoneBenefit>(size)
        4 -> arrayOfNulls<UnknownBenefit>(size)
        5 -> arrayOfNulls<BenefitItem>(size)
        6 -> arrayOfNulls<InactiveBenefit>(size)
        7 -> arrayOfNulls<LifeTimeBenefit>(size)
        8 -> arrayOfNulls<Transport>(size)
        9 -> arrayOfNulls<EventResult>(size)
        10 -> arrayOfNulls<Address>(size)
        11 -> arrayOfNulls<AlertItem>(size)
        12 -> arrayOfNulls<SelmeZoData>(size)
        13 -> arrayOfNulls<ParsedTransportEnum>(size)
        14 -> arrayOfNulls<BooleanPayload>(size)
        15 -> arrayOfNulls<LongPayload>(size)
        16 -> arrayOfNulls<BooleanFlagPayload>(size)
        17 -> arrayOfNulls<BooleanFlagContainer>(size)
        18 -> arrayOfNulls<StringPayload>(size)
        19 -> arrayOfNulls<ByteArrayPayload>(size)
        20 -> arrayOfNulls<ByteArrayListPayload>(size)
        21 -> arrayOfNulls<CompositePayload>(size)
        22 -> arrayOfNulls<StringBytesListPayload>(size)
        23 -> arrayOfNulls<StringIntegerPayload>(size)
        24 -> arrayOfNulls<ThreeStringPayload>(size)
        25 -> arrayOfNulls<ParsedEnumPayload>(size)
        26 -> arrayOfNulls<BytesStringsPayload>(size)
        27 -> arrayOfNulls<ParsedEnumHolder>(size)
        28 -> arrayOfNulls<SingleStringPayload>(size)
        else -> arrayOfNulls<ParsedEnumFallback>(size)
    }

    /** Reads a count followed by that many parcelables loaded with [loader]. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> readParcelableList(source: Parcel, loader: ClassLoader?): ArrayList<T> {
        // A negative count makes the ArrayList constructor throw IllegalArgumentException before
        // any element is read. A count of 0 returns an empty list.
        val count = source.readInt()
        val list = ArrayList<T>(count)
        var index = 0
        while (index != count) {
            // The cast to T is unchecked because of erasure, so a wrong element type surfaces only
            // where the caller uses the element. A null written in place of an element is added as
            // null.
            list.add(source.readParcelable<Parcelable>(loader) as T)
            index++
        }
        return list
    }
}
