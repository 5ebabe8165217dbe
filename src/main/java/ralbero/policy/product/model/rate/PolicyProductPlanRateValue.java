/*
 * JPA entity keyed by a generated UUID string that ties a rate value to a plan code;
 * PolicyProductPlanRateValueDao lists or deletes these rows per plan code.
 */
package ralbero.policy.product.model.rate;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.hibernate.annotations.GenericGenerator;

import lombok.Getter;
import lombok.Setter;

/**
 * 计划费率关系
 */
@Entity
@Getter
@Setter
public class PolicyProductPlanRateValue {
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;
    private String planCode;
}
