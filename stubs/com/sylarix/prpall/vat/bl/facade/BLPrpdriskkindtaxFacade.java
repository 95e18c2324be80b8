// Stands in for the policy system (prpall): VAT rates by risk and kind (table Prpdriskkindtax).
package com.sylarix.prpall.vat.bl.facade;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.prpall.vat.dto.domain.PrpdriskkindtaxDto;

import java.util.Collection;

public class BLPrpdriskkindtaxFacade {
    public Collection findByConditions(final String conditions) throws Exception {
        return (Collection) TableAccess.inTransaction(dbManager -> TableAccess.where(dbManager,
                PrpdriskkindtaxDto.class, "Prpdriskkindtax", conditions));
    }
}
