/*
 * Repository listing every PubProductPlan of a product code that has the given delete flag.
 */
package ralbero.policy.product.repository.product;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.product.PubProductPlan;

public interface PubProductPlanDao extends JpaRepository<PubProductPlan, String> {

    List<PubProductPlan> findByProductCodeAndIsDelete(String productCode, Boolean isDelete);
}
