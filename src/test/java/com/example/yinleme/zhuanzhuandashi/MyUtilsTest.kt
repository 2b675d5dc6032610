/*
 * Checks MyUtils' helpers for file sizes, free file names and path parts under plain JUnit, with a
 * TemporaryFolder holding the files that checkName has to see.
 */
package com.example.yinleme.zhuanzhuandashi

import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class MyUtilsTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun formetFileSize() {
        // Below 1024 a size stays in whole bytes; above, it gets two decimals: 1536 is 1.50KB, 2
        // shl 20 is 2.00MB, 13 GB / 4 is 3.25GB.
        assertEquals(listOf("0B", "1023B", "1.50KB", "2.00MB", "3.25GB"),
            listOf(0L, 1023L, 1536L, 2L shl 20, (13L shl 30) / 4).map { MyUtils.FormetFileSize(it) })
    }

    @Test
    fun checkNameGivesAFreeName() {
        val dir = folder.root.path + "/"
        assertEquals("a.gif", MyUtils.checkName("a.gif", dir))
        folder.newFile("a.gif")
        // A taken name gets a number before the extension, counting up until free; a name without
        // an extension gets the number at its end.
        assertEquals("a1.gif", MyUtils.checkName("a.gif", dir))
        folder.newFile("a1.gif")
        assertEquals("a2.gif", MyUtils.checkName("a.gif", dir))
        folder.newFile("b")
        assertEquals("b1", MyUtils.checkName("b", dir))
    }

    @Test
    fun namesAndTypesFromPaths() {
        assertEquals(listOf("b.GIF", "gif"), listOf(MyUtils.getUrlFileName("/x/y/b.GIF"), MyUtils.getFileType("/x/y/b.GIF")))
        // A dot in a folder name is not taken as an extension, so a bare name gives an empty type;
        // the type comes back lowercased.
        assertEquals(listOf("name", ""), listOf(MyUtils.getUrlFileName("/x.y/name"), MyUtils.getFileType("/x.y/name")))
    }
}
