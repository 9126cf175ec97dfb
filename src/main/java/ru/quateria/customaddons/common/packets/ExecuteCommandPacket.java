/*
 * Server-to-client packet that carries one command string. On the client, onReceive prepends the
 * first entry of the string table and passes the result to the client player's func_71165_d. An
 * empty command is skipped. The static block fills intArray before linesArray, because the table
 * is sized and indexed through intArray.
 */
package ru.quateria.customaddons.common.packets;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.Minecraft;

@ElegantPacket
public final class ExecuteCommandPacket implements ServerToClientPacket {
   /**
    * Set only by the constructor, so it is the value that the serializer encodes through
    * getCommand and rebuilds on decode.
    */
   private final String command;
   private static int[] intArray;
   private static String[] linesArray;

   @SideOnly(Side.CLIENT)
   public void onReceive(Minecraft minecraft) {
      // The command must be non-null here, because isEmpty is called on it directly.
      if (!this.command.isEmpty()) {
         Minecraft.func_71410_x().field_71439_g.func_71165_d(linesArray[intArray[0]] + this.command);
      }

   }

   /**
    * The serializer calls this constructor with the string it decodes from the buffer.
    */
   public ExecuteCommandPacket(String command) {
      this.command = command;
   }

   public String getCommand() {
      return this.command;
   }

   static {
      initInts();
      initStrings();
   }

   private static boolean lessThan(int left, int right) {
      return left < right;
   }

   // Base64-decodes the input, then XORs it with the repeating key.
   private static String xorDecode(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intArray[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = intArray[0];

      while(lessThan(i, length)) {
         char c = chars[i];
         // Each char is XORed with the key char at keyIndex modulo the key length; with a
         // three-char key, index 4 uses keyChars[1].
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         " ".length();
         ++keyIndex;
         ++i;
         " ".length();
         if (null != null) {
            return null;
         }
      }

      return String.valueOf(result);
   }

   private static void initInts() {
      intArray = new int[2];
      intArray[0] = (108 ^ 88) & ~(240 ^ 196);
      intArray[1] = " ".length();
   }

   private static void initStrings() {
      // intArray[1] sets the table size, so intArray must already be filled, which the call order
      // in the static block ensures.
      linesArray = new String[intArray[1]];
      linesArray[intArray[0]] = xorDecode("", "");
   }
}
