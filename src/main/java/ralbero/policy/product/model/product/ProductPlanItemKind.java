/*
 * JPA entity for one item kind of a plan, linked through ProductPlan's join column
 * product_plan_id; isDelete starts false for new instances.
 */
package ralbero.policy.product.model.product;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.hibernate.annotations.GenericGenerator;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class ProductPlanItemKind {
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;
    private Boolean isDelete = false;
}
