/*
 * JPA entity linking a benefit id to a product code or product kind, with coreId as a separate
 * lookup key; EopusBenefitRateDao fetches it by each of these keys.
 */
package ralbero.policy.product.model.rate;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.hibernate.annotations.GenericGenerator;

import lombok.Getter;
import lombok.Setter;

/**
 * 责额表
 */
@Entity
@Getter
@Setter
public class EopusBenefitRate {
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;
    private String coreId;
    private String benefitId;
    private String productCode;
    private String productKind;
}
