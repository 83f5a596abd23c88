package app.support

import app.adapter.text.ClassIdParser
import app.classid.ZoneIdentifier
import app.data.row.RowReader

/**
 * findKeyPosition compares the item count with this to detect an empty provider.
 */
const val ZERO_INDEX = 0

/**
 * Parses the entry at [columnNum] of the [RowReader].
 */
fun RowReader.readPeriod(columnNum: Int): Zd.b_2 = ClassIdParser.parseClassId(getCodeAt(columnNum), getFlagAt(columnNum))

/**
 * Returns a [ZoneIdentifier] parsed from the [RowReader].
 */
fun RowReader.readTimeZone(columnNum: Int): ZoneIdentifier = ZoneIdentifier.guessByFirstCharacter(getString(columnNum))
