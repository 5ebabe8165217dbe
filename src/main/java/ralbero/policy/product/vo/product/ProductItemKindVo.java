/*
 * Flat view object whose eleven fields mirror, in order, the columns of
 * ProductItemKindRepos.findBasicData, with limitFee held as text.
 */
package ralbero.policy.product.vo.product;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ProductItemKindVo {
    private String riskCode;
    private String riskName;
    private String clauseCode;
    private String clauseCName;
    private String itemCode;
    private String itemCName;
    private String kindCode;
    private String kindName;
    private String limitFee;
    private String engageCode;
    private String engageCName;
}
