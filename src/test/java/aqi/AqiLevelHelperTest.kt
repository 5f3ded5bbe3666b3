/*
 * Checks AqiLevelHelper's six bands at both ends of each band, so an off-by-one error at 50, 100,
 * 150, 200 or 300 shows up.
 */
package aqi

import org.junit.Assert.assertEquals
import org.junit.Test

class AqiLevelHelperTest {

    @Test
    fun levelBandsAndTextsAtTheirBoundaries() {
        val expected = listOf(
            0 to "优", 50 to "优", 51 to "良", 100 to "良", 101 to "轻度污染", 150 to "轻度污染",
            151 to "中度污染", 200 to "中度污染", 201 to "重度污染", 300 to "重度污染",
            301 to "严重污染", 500 to "严重污染"
        )
        for ((aqi, text) in expected) {
            assertEquals("AQI $aqi", text, AqiLevelHelper.getLevelText(aqi, false))
        }
        // With true the short text is used: 101 gives 轻度 instead of 轻度污染.
        assertEquals("轻度", AqiLevelHelper.getLevelText(101, true))
        assertEquals("严重", AqiLevelHelper.getLevelText(301, true))
        // 0 and 50 fall in the same band, so they share a colour.
        assertEquals(AqiLevelHelper.getLevelColor(50), AqiLevelHelper.getLevelColor(0))
        assertEquals(0xFFF5DC62.toInt(), AqiLevelHelper.getLevelColor(51))
    }
}
