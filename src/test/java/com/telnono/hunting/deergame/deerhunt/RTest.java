/*
 * Regenerates resource symbols with aapt into target/R.txt, then checks that every field of R's
 * nested classes matches it. Both sides become "type name [ids]" strings in sorted sets, so order
 * doesn't matter.
 */
package com.telnono.hunting.deergame.deerhunt;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.*;
import org.junit.Test;

public class RTest
{
  @Test
  public void aaptGivesTheIdsOfR() throws Exception
  {
    assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
        "-J", "target", "--output-text-symbols", "target").inheritIO().start().waitFor());
    Set<String> txt = new TreeSet<>(), r = new TreeSet<>();
    for (String line : Files.readAllLines(Paths.get("target/R.txt")))
    {
      // A line like "int[] styleable X { 0x1, 0x2 }" splits into tokens, so the ids start at index
      // 3.
      String[] t = line.split("[ {},]+");
      List<Integer> ids = new ArrayList<>();
      for (int i = 3; i < t.length; i++)
      {
        ids.add(Integer.decode(t[i]));
      }
      txt.add(t[1] + " " + t[2] + " " + ids);
    }
    for (Class<?> type : R.class.getClasses())
    {
      for (Field f : type.getFields())
      {
        Object v = f.get(null);
        // Scalars are bracketed to match List.toString, e.g. "[5]".
        r.add(type.getSimpleName() + " " + f.getName() + " " + (v instanceof int[] ? Arrays.toString((int[]) v) : "[" + v + "]"));
      }
    }
    assertEquals(txt, r);
  }
}
