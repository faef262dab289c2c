/*
 * Holds parallel id, name and description arrays built by load. Lookups by byte id scan them in
 * order and return the first match, or null when none matches.
 */
package com.quadalio.SwordRequiem;

public class StringTable {

   private byte[] ids;
   private String[] names;
   private String[] descriptions;


   public String getName(byte id) {
      int i = 0;

      for(int len = this.ids.length; i < len; ++i) {
         if(this.ids[i] == id) {
            return this.names[i];
         }
      }

      return null;
   }

   public void load(String[][] data) {
      int len = data.length;
      this.ids = new byte[len];
      this.names = new String[len];
      this.descriptions = new String[len];

      for(int i = 0; i < len; ++i) {
         // Each row needs at least four columns. Column 0 must parse as a byte, and column 2 is
         // skipped.
         this.ids[i] = Byte.parseByte(data[i][0]);
         this.names[i] = data[i][1];
         this.descriptions[i] = data[i][3];
      }

   }

   public String getDescription(byte id) {
      int i = 0;

      for(int len = this.ids.length; i < len; ++i) {
         if(this.ids[i] == id) {
            return this.descriptions[i];
         }
      }

      return null;
   }
}
