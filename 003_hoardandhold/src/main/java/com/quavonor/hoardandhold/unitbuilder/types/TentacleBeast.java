/*
 * Defines the Tentacle Beast unit type with 5, 12 and 'P'. It registers TwoHanded and AcidSave and
 * adds one innate acid weapon.
 */
package com.quavonor.hoardandhold.unitbuilder.types;

import com.quavonor.hoardandhold.combat.unit.threat.ParryThreat;
import com.quavonor.hoardandhold.unitbuilder.UnitFactory;
import com.quavonor.hoardandhold.unitbuilder.UnitProficiencies;
import com.quavonor.hoardandhold.unitbuilder.features.AcidWeapon;
import com.quavonor.hoardandhold.wealth.EquipmentLoadOut;

public class TentacleBeast extends UnitFactory {
    public TentacleBeast(boolean isLeader) {
        super("Tentacle Beast",
              "Tentacle Beast",
              "A writhing mass of vines",
              isLeader,
              5,
              12,
              'P',
              new EquipmentLoadOut());
        proficiency(UnitProficiencies.TwoHanded);
        proficiency(UnitProficiencies.AcidSave);

        // The weapon uses TwoHanded, the only weapon proficiency registered, together with a
        // ParryThreat.
        innateFeature(new AcidWeapon(6, UnitProficiencies.TwoHanded, new ParryThreat()));
    }
}
