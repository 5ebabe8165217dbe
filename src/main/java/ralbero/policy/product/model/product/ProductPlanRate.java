/*
 * JPA entity for one price row of a plan, selected by rate type, clause, age range, day range and
 * gender, with five spare labels and five six-decimal rate factors. Two static insertion-ordered
 * maps, shared by every caller, translate the rate-type and gender codes into display names.
 */
package ralbero.policy.product.model.product;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.hibernate.annotations.GenericGenerator;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class ProductPlanRate {
    private static final Map<String, String> rateTypeMap = new LinkedHashMap<>();
    private static final Map<String, String> genderMap = new LinkedHashMap<>();

    static {
        // LinkedHashMap keeps insertion order, so iterating yields personal before group, and the
        // genders come out as male, female, unlimited.
        rateTypeMap.put("personal", "个人");
        rateTypeMap.put("group", "团体");
        genderMap.put("male", "男");
        genderMap.put("female", "女");
        genderMap.put("unlimited", "不限");
    }

    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;
    private String productCode;
    private String planCode;
    private String rateType;
    private String clauseCode;
    private Integer ageFrom;
    private Integer ageTo;
    private Integer dayFrom;
    private Integer dayTo;
    private String gender;
    private BigDecimal price;
    private String spareLableOne;
    private String spareLableTwo;
    private String spareLableThree;
    private String spareLableFour;
    private String spareLableFive;
    /**
     * Column definition used when the schema is generated: 19 digits in all with 6 after the
     * point, leaving 13 before it.
     */
    @Column(precision = 19, scale = 6)
    private BigDecimal rateFactorOne;
    @Column(precision = 19, scale = 6)
    private BigDecimal rateFactorTwo;
    @Column(precision = 19, scale = 6)
    private BigDecimal rateFactorThree;
    @Column(precision = 19, scale = 6)
    private BigDecimal rateFactorFour;
    @Column(precision = 19, scale = 6)
    private BigDecimal rateFactorFive;
    private Boolean isDelete = false;

    /**
     * 费率类型：代码 -> 名称
     */
    public static Map<String, String> getRateTypeMap() {
        // Returns the shared map itself rather than a copy, so a change made by one caller is seen
        // by every later caller.
        return rateTypeMap;
    }

    /**
     * 性别：代码 -> 名称
     */
    public static Map<String, String> getGenderMap() {
        // Same as the rate-type map: the single shared instance is returned, in the order male,
        // female, unlimited.
        return genderMap;
    }
}
