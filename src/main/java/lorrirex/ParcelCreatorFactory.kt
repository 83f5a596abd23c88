/*
 * Rebuilds objects from Android Parcels for fourteen numbered kinds plus a fallback, and the
 * constructor argument picks the kind for each creator instance. Most kinds use a tagged layout.
 * readObjectEnd gives the end position, then a loop reads one int header per field, switches on
 * the header's low 16 bits as a field id, stores the value and skips unknown ids, and finally the
 * end position is checked and the result constructed. Kinds 1, 3 and 6 read a single plain string
 * or int and convert it, kind 13 reads a fixed positional sequence, and kind 11 and the fallback
 * hand the whole parcel to a constructor. newArray switches on the same value to build typed
 * arrays.
 */
package lorrirex

import android.os.Parcel
import android.os.Parcelable
import app.adapter.text.ParcelReader
import app.endpoint.Callback
import app.endpoint.CallbackMethod
import app.endpoint.CallbackType
import com.google.android.gms.identity.intents.model.UserAddress
import parcelstate.ParcelState
import rawparcel.RawParcelReader

// One creator class shared by several parcelable types; `value` selects the type.
class ParcelCreatorFactory(kind: Int) : Parcelable.Creator<Any> {
    /**
     * Fixed at construction from kind and read on every call of both methods. Any value outside 0
     * to 13, negatives included, takes the else branches, which build ParcelState objects and
     * ParcelState arrays.
     */
    @JvmField
    val value: Int = kind

    /**
     * Reads from the parcel's current position and advances it. The branch for value sets the
     * whole layout, so a parcel must be read by the creator whose value matches how it was
     * written; otherwise its bytes are read under a different layout.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        when (value) {
            0 -> {
                // end marks where this object's fields stop, and the loop keeps reading headers
                // until dataPosition reaches it.
                val end = ParcelReader.readObjectEnd(parcel)
                var secondValue: String? = null
                var firstValue: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // toChar keeps only the low 16 bits of the header as the field id. A header
                    // whose low half is 2 therefore lands on the firstValue branch whatever its
                    // upper half holds, and the full header is still passed to the reader.
                    when (header.toChar()) {
                        '\u0002' -> firstValue = ParcelReader.readString(parcel, header)
                        '\u0003' -> secondValue = ParcelReader.readString(parcel, header)
                        else -> ParcelReader.skipField(parcel, header)
                    }
                }
                // Runs only after the loop has stopped, so checkEnd sees the final position
                // together with the same end that bounded the loop.
                ParcelReader.checkEnd(parcel, end)
                // An id that never appears leaves its variable null. If an id repeats, the later
                // read overwrites the earlier one; this last-wins rule holds for every tagged
                // branch.
                return AlertLevelMapping(firstValue, secondValue)
            }
            1 -> {
                val text = parcel.readString()
                try {
                    // The string is passed on as read, null included. The caught CallbackLambda is
                    // rethrown wrapped in RuntimeException, so callers get a RuntimeException
                    // whose cause is the original.
                    return DateRangeValidatorCreator.fromString(text)
                } catch (e: CallbackLambda) {
                    throw RuntimeException(e)
                }
            }
            2 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                // Stays false when field 1 is absent.
                var value = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> value = ParcelReader.readBoolean(parcel, header)
                        else -> ParcelReader.skipField(parcel, header)
                    }
                }
                ParcelReader.checkEnd(parcel, end)
                return FlagParcel(value)
            }
            3 -> {
                val text = parcel.readString()
                try {
                    // Same shape as value 1, with conversion through ClaimRouter.fromString and
                    // BankInfoSerializer as the wrapped failure.
                    return ClaimRouter.fromString(text)
                } catch (e: BankInfoSerializer) {
                    throw RuntimeException(e)
                }
            }
            4 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                var clickListener: ClickListener? = null
                var accountNavigationHandler: AccountNavigationHandler? = null
                var flagParcel: FlagParcel? = null
                var booleanPayload: BooleanPayload? = null
                var longPayload: LongPayload? = null
                var booleanFlagPayload: BooleanFlagPayload? = null
                var emptyParcel: EmptyParcel? = null
                var stringPayload: StringPayload? = null
                var storeOwnerLambda: StoreOwnerLambda? = null
                var screenState: ScreenState? = null
                var cardType: CardType? = null
                var byteArrayPayload: ByteArrayPayload? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Ids 2 through 13 ('\r' is 13) each hold a nested object read with that
                    // type's own CREATOR. Ids 0, 1 and anything above 13 are skipped.
                    when (header.toChar()) {
                        '\u0002' -> clickListener = ParcelReader.readParcelable(parcel, header, ClickListener.CREATOR)
                        '\u0003' -> accountNavigationHandler = ParcelReader.readParcelable(parcel, header, AccountNavigationHandler.CREATOR)
                        '\u0004' -> flagParcel = ParcelReader.readParcelable(parcel, header, FlagParcel.CREATOR)
                        '\u0005' -> booleanPayload = ParcelReader.readParcelable(parcel, header, BooleanPayload.CREATOR)
                        '\u0006' -> longPayload = ParcelReader.readParcelable(parcel, header, LongPayload.CREATOR)
                        '\u0007' -> booleanFlagPayload = ParcelReader.readParcelable(parcel, header, BooleanFlagPayload.CREATOR)
                        '\b' -> emptyParcel = ParcelReader.readParcelable(parcel, header, EmptyParcel.CREATOR)
                        '\t' -> stringPayload = ParcelReader.readParcelable(parcel, header, StringPayload.CREATOR)
                        '\n' -> storeOwnerLambda = ParcelReader.readParcelable(parcel, header, StoreOwnerLambda.CREATOR)
                        '\u000b' -> screenState = ParcelReader.readParcelable(parcel, header, ScreenState.CREATOR)
                        '\u000c' -> cardType = ParcelReader.readParcelable(parcel, header, CardType.CREATOR)
                        '\r' -> byteArrayPayload = ParcelReader.readParcelable(parcel, header, ByteArrayPayload.CREATOR)
                        else -> ParcelReader.skipField(parcel, header)
                    }
                }
                ParcelReader.checkEnd(parcel, end)
                // The arguments follow field ids 2 to 13 in order, which matches the declaration
                // order above, so each absent field arrives as null in its own position.
                return AdditionalDocumentState2(
                    clickListener, accountNavigationHandler, flagParcel, booleanPayload, longPayload,
                    booleanFlagPayload, emptyParcel, stringPayload, storeOwnerLambda, screenState, cardType,
                    byteArrayPayload
                )
            }
            5 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                var firstText: String? = null
                var secondText: String? = null
                var thirdText: String? = null
                var flag: Boolean? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> firstText = ParcelReader.readString(parcel, header)
                        '\u0003' -> {
                            // Optional boolean: a zero-sized field means null.
                            val size = ParcelReader.readFieldSize(parcel, header)
                            if (size == 0) {
                                flag = null
                            } else {
                                // A non-zero size goes to checkFieldSize along with 4, the byte
                                // width of the int read next. Any non-zero int counts as true, so
                                // 2 reads as true and 0 as false; together with the zero-sized
                                // case this gives three states: null, false, true.
                                ParcelReader.checkFieldSize(parcel, size, 4)
                                flag = parcel.readInt() != 0
                            }
                        }
                        '\u0004' -> secondText = ParcelReader.readString(parcel, header)
                        '\u0005' -> thirdText = ParcelReader.readString(parcel, header)
                        else -> ParcelReader.skipField(parcel, header)
                    }
                }
                ParcelReader.checkEnd(parcel, end)
                // The constructor takes fields in id order 2, 3, 4, 5, that is firstText, flag,
                // secondText, thirdText, not in the declaration order above.
                return ContactParcel(firstText, flag, secondText, thirdText)
            }
            6 -> {
                // Reads one raw int with no header or end position. CodeEnum.fromCode turns it
                // into the result, and a BenefitsAdapter failure is wrapped in RuntimeException.
                val code = parcel.readInt()
                try {
                    return CodeEnum.fromCode(code)
                } catch (e: BenefitsAdapter) {
                    throw RuntimeException(e)
                }
            }
            7 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                // When their ids are absent, longValue stays 0 and the three byte arrays stay
                // null.
                var longValue = 0L
                var binaryData: ByteArray? = null
                var maskColor: ByteArray? = null
                var nextChur: ByteArray? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> longValue = ParcelReader.readLong(parcel, header)
                        '\u0002' -> binaryData = ParcelReader.readByteArray(parcel, header)
                        '\u0003' -> maskColor = ParcelReader.readByteArray(parcel, header)
                        '\u0004' -> nextChur = ParcelReader.readByteArray(parcel, header)
                        else -> ParcelReader.skipField(parcel, header)
                    }
                }
                ParcelReader.checkEnd(parcel, end)
                return BinaryDataParcel(longValue, binaryData, maskColor, nextChur)
            }
            8 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                // Field 1 is a typed list built with BinaryDataParcel.CREATOR, the same type that
                // value 7 produces. The list stays null if the field is missing.
                var list: ArrayList<BinaryDataParcel>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> list = ParcelReader.readTypedList(parcel, header, BinaryDataParcel.CREATOR)
                        else -> ParcelReader.skipField(parcel, header)
                    }
                }
                ParcelReader.checkEnd(parcel, end)
                return AccountNavigationHandler(list)
            }
            9 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        // The value is read but not kept.
                        '\u0001' -> ParcelReader.readBoolean(parcel, header)
                        else -> ParcelReader.skipField(parcel, header)
                    }
                }
                ParcelReader.checkEnd(parcel, end)
                // The result holds nothing from the parcel; the loop only moves the position to
                // end.
                return EmptyParcel()
            }
            10 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                var payourTsAndConds: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> payourTsAndConds = ParcelReader.readString(parcel, header)
                        else -> ParcelReader.skipField(parcel, header)
                    }
                }
                ParcelReader.checkEnd(parcel, end)
                // Every field except id 2 is skipped, so the result holds at most that one string,
                // or null.
                return ClickListener(payourTsAndConds)
            }
            11 -> {
                // No end position is read here. The constructor gets the parcel at its current
                // position, and how far reading goes is decided there.
                return RawParcelReader(parcel)
            }
            12 -> {
                val end = ParcelReader.readObjectEnd(parcel)
                // Each fieldN variable holds field id N. All are Strings except field14, the only
                // boolean, which defaults to false.
                var field6: String? = null
                var field5: String? = null
                var field4: String? = null
                var field2: String? = null
                var field7: String? = null
                var field8: String? = null
                var field9: String? = null
                var field10: String? = null
                var field11: String? = null
                var field12: String? = null
                var field13: String? = null
                var field16: String? = null
                var field15: String? = null
                var field14 = false
                var field3: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> field2 = ParcelReader.readString(parcel, header)
                        '\u0003' -> field3 = ParcelReader.readString(parcel, header)
                        '\u0004' -> field4 = ParcelReader.readString(parcel, header)
                        '\u0005' -> field5 = ParcelReader.readString(parcel, header)
                        '\u0006' -> field6 = ParcelReader.readString(parcel, header)
                        '\u0007' -> field7 = ParcelReader.readString(parcel, header)
                        '\b' -> field8 = ParcelReader.readString(parcel, header)
                        '\t' -> field9 = ParcelReader.readString(parcel, header)
                        '\n' -> field10 = ParcelReader.readString(parcel, header)
                        '\u000b' -> field11 = ParcelReader.readString(parcel, header)
                        '\u000c' -> field12 = ParcelReader.readString(parcel, header)
                        '\r' -> field13 = ParcelReader.readString(parcel, header)
                        '\u000e' -> field14 = ParcelReader.readBoolean(parcel, header)
                        '\u000f' -> field15 = ParcelReader.readString(parcel, header)
                        '\u0010' -> field16 = ParcelReader.readString(parcel, header)
                        else -> ParcelReader.skipField(parcel, header)
                    }
                }
                ParcelReader.checkEnd(parcel, end)
                // Values are copied in id order, with ids 2 through 16 going to a through o. For
                // example, id 2 sets a, id 14 sets the boolean m and id 16 sets o.
                val userAddress = UserAddress()
                userAddress.a = field2
                userAddress.b = field3
                userAddress.c = field4
                userAddress.d = field5
                userAddress.e = field6
                userAddress.f = field7
                userAddress.g = field8
                userAddress.h = field9
                userAddress.i = field10
                userAddress.j = field11
                userAddress.k = field12
                userAddress.l = field13
                userAddress.m = field14
                userAddress.n = field15
                userAddress.o = field16
                return userAddress
            }
            13 -> {
                // This layout is purely positional: name, an int flag, an optional type name,
                // another flag, an optional method name, then the implementation class. A read out
                // of step with that order misreads every later value.
                val name = parcel.readString()
                val hasType = parcel.readInt()
                // A flag of 0 means absent and no string follows. Any other flag means a name
                // string follows and is resolved with valueOf, and !! throws NullPointerException
                // if that string is null. The method flag below applies the same rule with the
                // test written the other way round.
                val callbackType = if (hasType == 0) null else CallbackType.valueOf(parcel.readString()!!)
                val hasMethod = parcel.readInt()
                val callbackMethod = if (hasMethod != 0) CallbackMethod.valueOf(parcel.readString()!!) else null
                val implementationClass = parcel.readString()
                return Callback(name, callbackType, callbackMethod, implementationClass)
            }
            else -> {
                // Reached for every value not listed above. The whole parcel goes to ParcelState's
                // constructor, with no end position read here.
                return ParcelState(parcel)
            }
        }
    }

    /**
     * Builds an all-null array of length i, with the element class chosen by the same value as in
     * createFromParcel. Both whens must list the same values, because a value added only to
     * createFromParcel gets ParcelState arrays here. A negative i throws
     * NegativeArraySizeException.
     */
    override fun newArray(i: Int): Array<out Any?> {
        when (value) {
            0 -> return arrayOfNulls<AlertLevelMapping>(i)
            1 -> return arrayOfNulls<DateRangeValidatorCreator>(i)
            2 -> return arrayOfNulls<FlagParcel>(i)
            3 -> return arrayOfNulls<ClaimRouter>(i)
            4 -> return arrayOfNulls<AdditionalDocumentState2>(i)
            5 -> return arrayOfNulls<ContactParcel>(i)
            6 -> return arrayOfNulls<CodeEnum>(i)
            7 -> return arrayOfNulls<BinaryDataParcel>(i)
            8 -> return arrayOfNulls<AccountNavigationHandler>(i)
            9 -> return arrayOfNulls<EmptyParcel>(i)
            10 -> return arrayOfNulls<ClickListener>(i)
            11 -> return arrayOfNulls<RawParcelReader>(i)
            12 -> return arrayOfNulls<UserAddress>(i)
            13 -> return arrayOfNulls<Callback>(i)
            else -> return arrayOfNulls<ParcelState>(i)
        }
    }
}
