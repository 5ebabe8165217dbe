/*
 * JPA entity for a short-term rate band covering days dayFrom to dayTo for a product code or
 * product kind; EopusDayRateDao finds a band by its exact bounds or by a day strictly inside it.
 */
package ralbero.policy.product.model.rate;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.hibernate.annotations.GenericGenerator;

import lombok.Getter;
import lombok.Setter;

/**
 * 短期费率表
 */
@Entity
@Getter
@Setter
public class EopusDayRate {
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;
    private String coreId;
    private String productCode;
    private String productKind;
    private Integer dayFrom;
    private Integer dayTo;
}
