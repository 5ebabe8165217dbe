/*
 * JPA entity for an age band from ageFrom to ageTo belonging to a product code or product kind;
 * EopusInsuredTypeFactorsDao matches bands by exact bounds or by an age strictly between them.
 */
package ralbero.policy.product.model.rate;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.hibernate.annotations.GenericGenerator;

import lombok.Getter;
import lombok.Setter;

/**
 * 年龄性别因子表
 */
@Entity
@Getter
@Setter
public class EopusInsuredTypeFactors {
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;
    private String coreId;
    private String productCode;
    private String productKind;
    private Integer ageFrom;
    private Integer ageTo;
}
