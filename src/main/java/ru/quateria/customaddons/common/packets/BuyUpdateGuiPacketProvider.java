/*
 * Registers BuyUpdateGuiPacket with the elegant networking library: getPacketClass names the
 * packet type, and modid returns the entry of a one-slot string table filled when the class loads.
 * The static initializer must fill intArray before linesArray, because initStrings and xorDecode
 * size and index everything through intArray.
 */
package ru.quateria.customaddons.common.packets;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class BuyUpdateGuiPacketProvider implements IPacketProvider {
   /**
    * Set once in the static block and only read afterwards; its entries serve as array sizes and
    * indexes.
    */
   private static int[] intArray;
   private static String[] linesArray;

   public Class<? extends IByteBufSerializable> getPacketClass() {
      return BuyUpdateGuiPacket.class;
   }

   public String modid() {
      // linesArray is already filled when this runs, since the static block finishes before any
      // instance method can be called.
      return linesArray[intArray[0]];
   }

   static {
      // This order is required: initStrings reads intArray, so calling it first would throw a
      // NullPointerException.
      initInts();
      initStrings();
   }

   private static boolean lessThan(int left, int right) {
      return left < right;
   }

   private static void initInts() {
      intArray = new int[2];
      intArray[0] = (0x55 ^ 2 ^ (0x8e ^ 0x83)) & (0x24 ^ 0x75 ^ (0x7d ^ 0x76) ^ -" ".length());
      intArray[1] = " ".length();
   }

   // Base64-decodes the input, then XORs it with the repeating key.
   private static String xorDecode(String encoded, String key) {
      // The Base64 text is decoded into bytes and then read as UTF-8, so the XOR below works on
      // UTF-16 chars, not on raw bytes.
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intArray[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = intArray[0];

      while(lessThan(i, length)) {
         char c = chars[i];
         // The key repeats through keyIndex modulo its length; with a two-char key, input char 3
         // uses keyChars[1]. The key must be non-empty whenever the decoded text is non-empty, or
         // the modulo throws ArithmeticException.
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         " ".length();
         ++keyIndex;
         ++i;
         " ".length();
         if (-" ".length() >= 0) {
            return null;
         }
      }

      return String.valueOf(result);
   }

   private static void initStrings() {
      linesArray = new String[intArray[1]];
      linesArray[intArray[0]] = xorDecode("", "");
   }
}
