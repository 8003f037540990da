package app.chat.ui2;

/**
 * One class serves several call sites, chosen by kind; the owner is read through getValue() on
 * every call and never kept here.
 */
public final class ChatStateSupplier extends H9.l_2 implements G9.a_2 {
   /**
    * Selects the branch in a(); values above 12 and negative values fall to the default branch,
    * which acts like the odd kinds.
    */
   public final int kind;
   public final Object owner;

   /**
    * The owner must resolve to an androidx.lifecycle.f0_2, or a() fails with ClassCastException.
    */
   public ChatStateSupplier(t9.d owner, int kind) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   // Even kinds give the owner's view model store, odd kinds its default creation extras.
   @Override
   public final Object a() {
      switch (this.kind) {
         case 0:
            return ((androidx.lifecycle.f0_2) ((t9.d) this.owner).getValue()).k();
         case 1:
            {
               androidx.lifecycle.f0_2 value = (androidx.lifecycle.f0_2) ((t9.d) this.owner).getValue();
               androidx.lifecycle.j_2 factoryOwner;
               // Owners that are not also a j_2 get the shared fallback l0.a_2.b instead of their
               // own j() result.
               if (value instanceof androidx.lifecycle.j_2) {
                  factoryOwner = (androidx.lifecycle.j_2) value;
               } else {
                  factoryOwner = null;
               }
               // A null returned by j() is passed on as is; the fallback is used only when the
               // owner is not a j_2.
               return factoryOwner != null ? factoryOwner.j() : l0.a_2.b;
            }
         case 2:
            return ((androidx.lifecycle.f0_2) ((t9.d) this.owner).getValue()).k();
         case 3:
            {
               androidx.lifecycle.f0_2 value = (androidx.lifecycle.f0_2) ((t9.d) this.owner).getValue();
               androidx.lifecycle.j_2 factoryOwner;
               if (value instanceof androidx.lifecycle.j_2) {
                  factoryOwner = (androidx.lifecycle.j_2) value;
               } else {
                  factoryOwner = null;
               }
               return factoryOwner != null ? factoryOwner.j() : l0.a_2.b;
            }
         case 4:
            return ((androidx.lifecycle.f0_2) ((t9.d) this.owner).getValue()).k();
         case 5:
            {
               androidx.lifecycle.f0_2 value = (androidx.lifecycle.f0_2) ((t9.d) this.owner).getValue();
               androidx.lifecycle.j_2 factoryOwner;
               if (value instanceof androidx.lifecycle.j_2) {
                  factoryOwner = (androidx.lifecycle.j_2) value;
               } else {
                  factoryOwner = null;
               }
               return factoryOwner != null ? factoryOwner.j() : l0.a_2.b;
            }
         case 6:
            return ((androidx.lifecycle.f0_2) ((t9.d) this.owner).getValue()).k();
         case 7:
            {
               androidx.lifecycle.f0_2 value = (androidx.lifecycle.f0_2) ((t9.d) this.owner).getValue();
               androidx.lifecycle.j_2 factoryOwner;
               if (value instanceof androidx.lifecycle.j_2) {
                  factoryOwner = (androidx.lifecycle.j_2) value;
               } else {
                  factoryOwner = null;
               }
               return factoryOwner != null ? factoryOwner.j() : l0.a_2.b;
            }
         case 8:
            return ((androidx.lifecycle.f0_2) ((t9.d) this.owner).getValue()).k();
         case 9:
            {
               androidx.lifecycle.f0_2 value = (androidx.lifecycle.f0_2) ((t9.d) this.owner).getValue();
               androidx.lifecycle.j_2 factoryOwner;
               if (value instanceof androidx.lifecycle.j_2) {
                  factoryOwner = (androidx.lifecycle.j_2) value;
               } else {
                  factoryOwner = null;
               }
               return factoryOwner != null ? factoryOwner.j() : l0.a_2.b;
            }
         case 10:
            return ((androidx.lifecycle.f0_2) ((t9.d) this.owner).getValue()).k();
         case 11:
            {
               androidx.lifecycle.f0_2 value = (androidx.lifecycle.f0_2) ((t9.d) this.owner).getValue();
               androidx.lifecycle.j_2 factoryOwner;
               if (value instanceof androidx.lifecycle.j_2) {
                  factoryOwner = (androidx.lifecycle.j_2) value;
               } else {
                  factoryOwner = null;
               }
               return factoryOwner != null ? factoryOwner.j() : l0.a_2.b;
            }
         case 12:
            return ((androidx.lifecycle.f0_2) ((t9.d) this.owner).getValue()).k();
         // Covers 13 and every other unlisted kind, negatives included, the same way as the odd
         // kinds.
         default:
            {
               androidx.lifecycle.f0_2 value = (androidx.lifecycle.f0_2) ((t9.d) this.owner).getValue();
               androidx.lifecycle.j_2 factoryOwner;
               if (value instanceof androidx.lifecycle.j_2) {
                  factoryOwner = (androidx.lifecycle.j_2) value;
               } else {
                  factoryOwner = null;
               }
               return factoryOwner != null ? factoryOwner.j() : l0.a_2.b;
            }
      }
   }
}
