/*
 * Uses reflection to check that each nested class of R holds ids with top byte 0x7f, a type byte
 * shared within the class and distinct across classes, and distinct low 16-bit entries.
 */
package com.sellerex.books100430;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsArePackedAsAppResourceIds() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getFields();
            // Shift binds tighter than mask, so 0x7f020003 gives type byte 0x02; an empty nested
            // class throws here.
            int typeByte = fields[0].getInt(null) >>> 16 & 0xff;
            assertTrue(type.getSimpleName(), types.add(typeByte));
            Set<Integer> entries = new HashSet<>();
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeByte, id >>> 16 & 0xff);
                // A repeated entry index makes add return false and fails the test.
                assertTrue(name, entries.add(id & 0xffff));
            }
        }
    }
}
