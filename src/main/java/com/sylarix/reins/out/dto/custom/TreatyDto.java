/*
 * Bundles one FhTreatyDto with six collections of related records so they travel together as one
 * serializable unit. All seven references start null and are stored and returned as given. Callers
 * must null-check them, and any change made through a returned collection is seen by every holder
 * of this object.
 */
package com.sylarix.reins.out.dto.custom;

import com.sylarix.reins.out.dto.domain.FhTreatyDto;

import java.io.Serializable;
import java.util.Collection;

public class TreatyDto implements Serializable, Cloneable {

    private FhTreatyDto fhTreatyDto = null;


    /**
     * Raw Collection, so element types are not checked at compile time. A reader must cast each
     * element, and a wrong element type fails only at that cast.
     */
    private Collection fhRiskDtoList = null;

    private Collection fhStatiTypeDtoList = null;

    private Collection fhReinsDtoList = null;

    private Collection fhCompanyDtoList = null;

    private Collection fhComInterDtoList = null;

    private Collection fhInterestDtoList = null;

    public FhTreatyDto getFhTreatyDto()
      {
          return fhTreatyDto;
      }


    public void setFhTreatyDto(FhTreatyDto fhTreatyDto)
      {
          this.fhTreatyDto = fhTreatyDto;
      }

    /**
     * Shallow copy via Object.clone: the copy shares fhTreatyDto and all six collections with the
     * original, so altering a list through either one alters both. Object.clone throws
     * CloneNotSupportedException only for classes that do not implement Cloneable, so this catch
     * is not reached for this class. It wraps that checked exception in an unchecked one.
     */
    public Object clone()
    {
      try {
        return super.clone();
      } catch (CloneNotSupportedException e) {
        throw new RuntimeException(e);
      }
    }

     public Collection getFhRiskDtoList()
     {
          return fhRiskDtoList;
     }


    public void setFhRiskDtoList(Collection fhRiskDtoList)
     {
         this.fhRiskDtoList = fhRiskDtoList;
     }

    public Collection getFhStatiTypeDtoList()
     {
          return fhStatiTypeDtoList;
     }

    public void setFhStatiTypeDtoList(Collection  fhStatiTypeDtoList)
     {
         this. fhStatiTypeDtoList =  fhStatiTypeDtoList;
     }

    public Collection getFhReinsDtoList()
     {
         return fhReinsDtoList;
     }


    public void setFhReinsDtoList(Collection fhReinsDtoList)
    {
        this.fhReinsDtoList = fhReinsDtoList;
    }

    public Collection getFhCompanyDtoList()
    {
      return fhCompanyDtoList;
    }

    public void setFhCompanyDtoList(Collection fhCompanyDtoList)
    {
      this.fhCompanyDtoList = fhCompanyDtoList;
    }

    public Collection getFhComInterDtoList()
    {
      return fhComInterDtoList;
    }

    public void setFhComInterDtoList(Collection fhComInterDtoList)
    {
      this.fhComInterDtoList = fhComInterDtoList;
    }

    public Collection getFhInterestDtoList()
    {
      return fhInterestDtoList;
    }

    public void setFhInterestDtoList(Collection fhInterestDtoList)
    {
      this.fhInterestDtoList = fhInterestDtoList;
    }
}
