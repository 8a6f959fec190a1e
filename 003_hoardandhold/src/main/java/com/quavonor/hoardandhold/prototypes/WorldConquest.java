/*
 * Declares an empty public class with no fields or methods.
 */
package com.quavonor.hoardandhold.prototypes;

public class WorldConquest
   {
   }
